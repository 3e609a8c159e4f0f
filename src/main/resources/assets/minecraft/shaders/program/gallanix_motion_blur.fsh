#version 120

// Mixes the previous output into this frame: BlendFactor 0 = no trail, near 1 = long trail.
uniform sampler2D DiffuseSampler;
uniform sampler2D PrevSampler;
uniform float BlendFactor;

varying vec2 texCoord;

void main() {
    vec4 current = texture2D(DiffuseSampler, texCoord);
    vec4 previous = texture2D(PrevSampler, texCoord);
    gl_FragColor = vec4(mix(current.rgb, previous.rgb, clamp(BlendFactor, 0.0, 0.95)), 1.0);
}
